package com.draritra.sw.kb.lang.parsing.db;

import org.apache.commons.lang.StringEscapeUtils;

public class SqlUtil
{

    /**
     * escapes value for SQL and truncates it to maxSize,
     * ensuring the truncated value does not end with an odd count of apostrophes
     * 
     * @param value
     * @return
     */
    public static String escapeSql(String value, int maxSize) {
    	// Escaping runs before truncation, so maxSize limits the escaped length. Escaping doubles
    	// apostrophes: maxSize 4 turns "abc'd" into "abc''d", then "abc'".
    	value =  StringEscapeUtils.escapeSql(value);
    	if (value.length() > maxSize) {
    		
                value = value.substring(0, maxSize);
                //Validating value is not ending with odd number of quotes.
                int numOfApostrophes = 0;
                for (int i = value.length() - 1; i >= 0; i--)
                {
                    char c = value.charAt(i);
                    
                    if (c == '\'')
                    {
                        numOfApostrophes += 1;
                    }
                    else
                    { break; }
                }
                
                // An odd run of trailing apostrophes means a doubled pair was cut, so one is
                // dropped: "abc'" becomes "abc". The result may be maxSize - 1 long.
                if ((numOfApostrophes % 2) > 0)
                {   
                    value = value.substring(0, value.length() - 1);
                }
        	
        }
        
        return value;
        
    }
    
}
