package com.draritra.sw.ndl;

import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.pattern.ReferenceElement;
import com.draritra.sw.kb.pattern.Step;

import java.util.List;

public class NdlUtils {

	private static final String LIBRARY_TEMPLATE = ""
			+ "library {\n"
			+ "\tname = \"dummy_lib\"\n"
			+ "\tid = \"dummy_id\"\n"
			+ "\tdescription = \"\"\n"
			+ "\tstep {\n"
			+ "\t\tname = \"set dummy\"\n"
			+ "\t\tset_attr {\n"
			+ "\t\t\t\"dummy\"\n"
			+ "\t\t\t%s\n"
			+ "\t\t}\n"
			+ "\t}}";
	
	/**
	 * Converts the value into a string and escapes it using escapeJava.
	 */
	public static String escapeValue(Object value){
		return escapeJava(String.valueOf(value));
	}
	
	public static String unescapeValue(String value){
		return value;
	}
	
    /**
     * <p>Escapes the characters in a <code>String</code> using Java-like string rules.</p>
     * <p>Quotes and backslashes are escaped, non-ASCII characters become unicode escapes,
     * and control characters other than tab, newline and carriage return are escaped.</p>
     *
     * @param str  String to escape values in, may be null
     * @return String with escaped values, <code>null</code> if null string input
     */
    public static String escapeJava(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder writer = new StringBuilder(str.length() * 2);
        escapeJavaStyleString(writer, str);
        return writer.toString();
    }

    /**
     * <p>Worker method for the escapeJava method.</p>
     *
     * @param sb  builder to receive the escaped string
     * @param str  String to escape values in, may be null
     */
    private static void escapeJavaStyleString(StringBuilder sb, String str) {
        if (sb == null) {
            throw new IllegalArgumentException("The Writer must not be null");
        }
        if (str == null) {
            return;
        }
        int sz;
        sz = str.length();
        for (int i = 0; i < sz; i++) {
            char ch = str.charAt(i);

            // handle unicode
            if (ch > 0xfff) {
                sb.append("\\u" + hex(ch));
            } else if (ch > 0xff) {
                sb.append("\\u0" + hex(ch));
            } else if (ch > 0x7f) {
                sb.append("\\u00" + hex(ch));
            } else if (ch < 32) {
                switch (ch) {
                    case '\b':
                        sb.append('\\');
                        sb.append('b');
                        break;
                    case '\n':
                        sb.append(ch);
                        break;
                    case '\t':
                        sb.append(ch);
                        break;
                    case '\f':
                        sb.append('\\');
                        sb.append('f');
                        break;
                    case '\r':
                    	if(i != 0 && str.charAt(i-1) == '\r' && sb.charAt(sb.length()-1) != '\n'){
                    		sb.append('\n');
                    	} else sb.append(ch);
                        break;    
                    default :
                        if (ch > 0xf) {
                            sb.append("\\u00" + hex(ch));
                        } else {
                            sb.append("\\u000" + hex(ch));
                        }
                        break;
                }
            } else {
                switch (ch) {
                    case '"':
                        sb.append('\\');
                        sb.append('"');
                        break;
                    case '\\':
                        sb.append('\\');
                        sb.append('\\');
                        break;
                    default :
                        sb.append(ch);
                        break;
                }
            }
        }
    }

    /**
     * <p>Returns an upper case hexadecimal <code>String</code> for the given
     * character.</p>
     *
     * @param ch  The character to convert.
     * @return An upper case hexadecimal <code>String</code>
     */
    private static String hex(char ch) {
        return Integer.toHexString(ch).toUpperCase();
    }
    
    @SuppressWarnings("unchecked")
    public static <T> Closure<T> convertParamValueToClosure(String paramValueNdl){
    	String dummyNdl = String.format(LIBRARY_TEMPLATE, paramValueNdl);
    	ReferenceElement library = new ReferenceElement();
    	library.setContent(dummyNdl);
    	library.deserialize();
    	List<Step> steps = library.getSteps();
    	return (Closure<T>)steps.get(0).getFunctor().getOperand("value");
    }
    
    public static <T> String getClosureNdl(Functor<T> functor){
    	if(functor == null) return null;
    	return functor.toNdl(NdlGrammarWrapper.getInstance()).toString();
    }
}
