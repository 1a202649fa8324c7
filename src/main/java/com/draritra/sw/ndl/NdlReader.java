/*
 * Turns NDL source text into the knowledge-base objects used at run time: either a language
 * pattern with its identification and connection sections, or a reference element built from a
 * library. readModel parses the text with an Xtext resource and rejects it if the parse reports
 * errors, and readModelType takes the first top-level element. The read methods then walk the
 * parsed tree and turn each step's operation into a closure by reflection. The parsed class name
 * is looked up in a shared mapping table, that class is instantiated, and each bean property of
 * the parsed node is converted and copied onto it, recursing into nested closures.
 */
package com.draritra.sw.ndl;

import com.glide.collections.LinkedCaseInsensitiveMap;
import com.glide.util.Guid;
import com.glide.util.IOUtils;
import com.glide.util.Log;
import com.google.common.collect.Lists;
import com.neebula.orchestrator.basic.kb.nDL.Connection;
import com.neebula.orchestrator.basic.kb.nDL.EntryPoint;
import com.neebula.orchestrator.basic.kb.nDL.FindProcessStrategy;
import com.neebula.orchestrator.basic.kb.nDL.Idenification;
import com.neebula.orchestrator.basic.kb.nDL.IntArrayLiteral;
import com.neebula.orchestrator.basic.kb.nDL.IntLiteral;
import com.neebula.orchestrator.basic.kb.nDL.Library;
import com.neebula.orchestrator.basic.kb.nDL.LibraryReferenceOp;
import com.neebula.orchestrator.basic.kb.nDL.LiteralExpression;
import com.neebula.orchestrator.basic.kb.nDL.Metadata;
import com.neebula.orchestrator.basic.kb.nDL.Model;
import com.neebula.orchestrator.basic.kb.nDL.ModelType;
import com.neebula.orchestrator.basic.kb.nDL.Operation;
import com.neebula.orchestrator.basic.kb.nDL.Step;
import com.neebula.orchestrator.basic.kb.nDL.StepImpl;
import com.neebula.orchestrator.basic.kb.nDL.StringArrayLiteral;
import com.neebula.orchestrator.basic.kb.nDL.StringLiteral;
import com.draritra.sw.kb.lang.Functor;
import com.draritra.sw.kb.lang.closure.Closure;
import com.draritra.sw.kb.lang.closure.DelimitedParsingStrategyClosure;
import com.draritra.sw.kb.lang.closure.OperationStatus;
import com.draritra.sw.kb.pattern.ConnectionSection;
import com.draritra.sw.kb.pattern.Identification;
import com.draritra.sw.kb.pattern.LanguagePattern;
import com.draritra.sw.kb.pattern.ReferenceElement;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.xtext.resource.XtextResource;

@SuppressWarnings("unchecked")
public class NdlReader {

	static {
		NdlGrammarWrapper.getInstance(); // make sure the grammar is initialized first
	}
	/**
	 * Maps an NDL operation name (the parsed class's simple name without its "Impl" suffix) to the
	 * fully qualified closure class that readFunctor instantiates; it is loaded once, when the
	 * class loads.
	 */
	private static Properties mapping = new NdlMappings().getMapping();
	
	/**
	 * Matches a whole value wrapped in double quotes and captures what lies between them; the
	 * greedy group keeps inner quotes, so "a"b" yields a"b.
	 */
	private static final Pattern QUOTES_PATTERN = Pattern.compile("\"(.*)\"");
	
	/**
	 * The first model element must be a pattern node, otherwise the cast throws
	 * ClassCastException.
	 */
	public static void readPatternNdl(LanguagePattern languagePattern, String ndl){
		com.neebula.orchestrator.basic.kb.nDL.Pattern pattern = (com.neebula.orchestrator.basic.kb.nDL.Pattern)readModelType(readModel(ndl));
		readPattern(pattern, languagePattern);
	}

	public static Model readModel(String ndl){
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getLoadOptions().put(XtextResource.OPTION_ENCODING, "UTF-8");
		// A fresh resource set per call keeps parses independent of each other, and the generated
		// name gives each resource a unique URI.
		Resource resource = resourceSet.createResource(URI.createURI("dummy:/" + Guid.generate(null) + ".ndl"));
		InputStream in = null;
		try{
			in = new ByteArrayInputStream(ndl.getBytes("UTF-8"));
			resource.load(in, resourceSet.getLoadOptions());
			// Errors are checked right after the load, so a model whose parse reported errors is
			// never returned.
			checkErrors(resource);
		}catch(RuntimeException e){
			throw e;
		}catch(Exception e){
			throw new RuntimeException("Parsing ndl failed: " + ndl, e);
		} finally{
			IOUtils.closeQuietly(in);
		}
		// The parsed root is the first content object; a resource with no contents would make
		// get(0) throw.
		return (Model)resource.getContents().get(0);
	}
	
	/**
	 * Any error diagnostic fails the parse with an NdlException that lists all of them; warnings
	 * are only logged and the model is kept.
	 */
	private static void checkErrors(Resource resource){
		EList<Resource.Diagnostic> errors = resource.getErrors();
		if(errors != null && !errors.isEmpty()){
			throw new NdlException("Errors loading ndl: " + errors);
		}
		EList<Resource.Diagnostic> warnings = resource.getWarnings();
		if(warnings != null && !warnings.isEmpty()){
			Log.error("Warnings loading ndl: " + warnings);
		}
	}
	
	/**
	 * Returns the first top-level element, or null when the model has none; any further elements
	 * are ignored.
	 */
	public static ModelType readModelType(Model model){
		EList<ModelType> elements = model.getElements();
		if(elements== null || elements.size() == 0) return null;
		return elements.get(0);
	}
	
	/**
	 * Copies the identification and connection sections first, then id, name, description and
	 * produced CI type from the first metadata block only; runs-after and runs-before are optional
	 * and stay unset when absent.
	 */
	public static void readPattern(com.neebula.orchestrator.basic.kb.nDL.Pattern patternNDL, LanguagePattern langPat){
		
		langPat.setIdentifications(readIdentifications(patternNDL.getIdentifications()));
		langPat.setConnections(readConnections(patternNDL.getConnections()));
		Metadata metadata = (Metadata)patternNDL.getMetadata().get(0);
		langPat.setId(metadata.getId());
		langPat.setName(metadata.getName());
		langPat.setDescription(metadata.getDesc());
		langPat.setProducedCITypeIdentifier(metadata.getCitype());
		if(metadata.getRuns_after() != null) langPat.setRunsAfter(metadata.getRuns_after().getValue());
		if(metadata.getRuns_before() != null) langPat.setRunsBefore(metadata.getRuns_before().getValue());
		
		// OS type and family names are added to the maps the pattern already holds rather than
		// replacing them.
		readStringList(langPat.getOsTypes(), metadata.getApply_to_os_types());
		readStringList(langPat.getOsFamilies(), metadata.getApply_to_os_families());
	}
	
	/**
	 * Each entry is trimmed and unquoted before being stored as both key and value, so ' "Linux" '
	 * is stored as Linux.
	 */
	private static void readStringList(LinkedCaseInsensitiveMap<String> map, EList<String> eList){
		for(String aType: eList){
			aType = aType.trim();
			// strip surrounding quotes
			Matcher matcher = QUOTES_PATTERN.matcher(aType);
			if(matcher.matches()) aType = matcher.group(1);
			map.put(aType, aType);
		}
	}

	private static List<ConnectionSection> readConnections(EList<Connection> connectionsNDL) {
		List<ConnectionSection> list = new ArrayList<>();
		for(Connection connection : connectionsNDL){
			list.add(readConnection(connection));
		}
		return list;
	}
	
	private static ConnectionSection readConnection(Connection connectionNDL) {
		ConnectionSection connectionSection = new ConnectionSection();
		connectionSection.setName(connectionNDL.getName());
		connectionSection.setSteps(readSteps(connectionNDL.getSteps()));
		return connectionSection;
	}
	
	private static List<com.draritra.sw.kb.pattern.Step> readSteps(EList<Step> stepsNDL){

		List<com.draritra.sw.kb.pattern.Step> list = Lists.newArrayList();
		for(Step stepNDL : stepsNDL){
			list.add(readStep(stepNDL));
		}
		return list;
	}
	
	/**
	 * A StepImpl carries its own name, comment and operation. Any other step is treated as a
	 * library reference: it gets a name built from its refid, and the reference node itself
	 * becomes the functor. A step of any other type fails the cast.
	 */
	private static com.draritra.sw.kb.pattern.Step readStep(Step stepNDL){
		com.draritra.sw.kb.pattern.Step step = new com.draritra.sw.kb.pattern.Step();
		if(stepNDL instanceof StepImpl){
			step.setName(((StepImpl)stepNDL).getName());
			step.setComment(((StepImpl)stepNDL).getComment());
			step.setFunctor(readOperation(((StepImpl)stepNDL).getOperation()));
		} else {
			step.setName("Reference to library with id=" + ((LibraryReferenceOp)stepNDL).getRefid());
			step.setFunctor(readOperation((LibraryReferenceOp)stepNDL));
		}
		return step;
	}

	private static Closure<OperationStatus> readOperation(Operation operationNDL) {
		return (Closure<OperationStatus>)readFunctor(operationNDL);
	}
	
	/**
	 * Example: a parsed node of class FooImpl gives the name Foo, whose mapped class is loaded and
	 * created with its no-arg constructor. A class name without "Impl", or a name with no mapping
	 * entry, makes substring or Class.forName throw, and every failure is rethrown wrapped in
	 * RuntimeException.
	 */
	private static Object readFunctor(com.neebula.orchestrator.basic.kb.nDL.Closure closureNDL){
		try{
			// the NDL implementation class name (minus "Impl") maps to the closure class
			String ndlClazz = closureNDL.getClass().getSimpleName();
			String opName = ndlClazz.substring(0, ndlClazz.lastIndexOf("Impl"));
			String clazz = mapping.getProperty(opName); 
			Functor<?> closure = (Functor<?>)Class.forName(clazz).newInstance();

			Map<String, Object> map = introspect(closureNDL);
			// Properties are visited in HashMap order, so attributes are set in no fixed order;
			// properties whose converted value is null are skipped.
			for(Map.Entry<String, Object> entry : map.entrySet()) {
				Object newValue = readObject(entry.getValue());
				if(newValue != null){
					// A list value becomes positional operands named "0", "1", ... in list order,
					// and each element must already be a functor or the cast fails. Arrays from
					// array literals are not lists, so they go to the local attributes instead.
					if(newValue instanceof List<?>){
						List<?> list = (List<?>)newValue;
						for(int i = 0; i < list.size(); i++){
							closure.setOperand("" + i, (Functor<?>)list.get(i));
						}
					} else {
						// Only the lineSeperator key on a DelimitedParsingStrategyClosure is
						// filtered; other keys and other closures keep every value.
						if(closure instanceof DelimitedParsingStrategyClosure && "lineSeperator".equals(entry.getKey())){ 
	            	    	// plain line separators are not copied to the closure
	            	    	if("\r\n".equals(newValue) || "\n".equals(newValue) || "\n\n".equals(newValue)){
								continue;
	            	    	}
	            	    }
						closure.setLocalAttribute(entry.getKey(), newValue);
					}
				}
			}
			return closure;
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Reads every JavaBeans property of the node through its getter into a name-to-value map,
	 * skipping the class property and the one named DUMMY; any reflection failure is wrapped in
	 * RuntimeException.
	 */
	private static Map<String, Object> introspect(Object object){
		
        try {
        	Map<String, Object> map = new HashMap<String, Object>();
			BeanInfo beanInfo = Introspector.getBeanInfo(object.getClass());

			for (PropertyDescriptor propertyDescriptor : beanInfo.getPropertyDescriptors()) {
        	    String name = propertyDescriptor.getName();
        	    if (name.equals("class") || name.equals("DUMMY")) continue;

        	    Method readMethod = propertyDescriptor.getReadMethod();
        	    Object value = readMethod.invoke(object);
        	    
        	    map.put(name, value);
        	}
			return map;
        } catch(Exception e){
			throw new RuntimeException(e);
		}
	}
		  	
	@SuppressWarnings("rawtypes")
	private static Object readObject(Object value){
		if(value instanceof IntArrayLiteral) return readIntArrayLiteral((IntArrayLiteral)value);
		if(value instanceof StringArrayLiteral) return readStringArrayLiteral((StringArrayLiteral)value);
		if(value instanceof EList) return readEList((EList)value);
		if(value instanceof LiteralExpression) return readLiteral((LiteralExpression)value);
		if(value instanceof com.neebula.orchestrator.basic.kb.nDL.Closure) return readFunctor((com.neebula.orchestrator.basic.kb.nDL.Closure)value);
		return value;
	}
	
	private static Object readEList(EList<?> eList){
		List<Object> list = new ArrayList<Object>(eList.size());
		for(Object o : eList){
			list.add(readObject(o));
		}
		return list;
	}
	
	private static Object readStringArrayLiteral(StringArrayLiteral literal){
		EList<StringLiteral> eList = literal.getValue();
		String[] arr = new String[eList.size()];
		for(int i = 0; i < eList.size(); i++){
			arr[i] = eList.get(i).getValue();
		}
		return arr;
	}
	
	private static int[] readIntArrayLiteral(IntArrayLiteral literal){
		EList<IntLiteral> eList = literal.getValue();
		int[] arr = new int[eList.size()];
		for(int i = 0; i < eList.size(); i++){
			arr[i] = eList.get(i).getValue();
		}
		return arr;
	}
	
	/**
	 * String literals go through NdlUtils.unescapeValue; any other literal kind yields null, which
	 * readFunctor then skips.
	 */
	private static Object readLiteral(LiteralExpression literal){
		if (literal instanceof StringLiteral) return NdlUtils.unescapeValue(((StringLiteral)literal).getValue());
        if (literal instanceof IntLiteral) return ((IntLiteral)literal).getValue();
		return null;		
	}

	private static List<Identification> readIdentifications(EList<Idenification> identificationsNDL) {
		List<Identification> list = new ArrayList<>();
		for(Idenification identification : identificationsNDL){
			list.add(readIdentification(identification));
		}
		return list;
	}
	
	private static Identification readIdentification(Idenification identificationNDL) {
		Identification identification = new Identification();
		identification.setName(identificationNDL.getName());
		EList<EntryPoint> entryPoints = identificationNDL.getEntrypoint();
		identification.setEntryPointTypes(readEntryPoints(entryPoints));
		EList<FindProcessStrategy> find_process_strategy = identificationNDL.getFind_process_strategy();
		// Only the first find-process strategy is used, and its name must match a
		// FindProcessStrategy constant exactly or valueOf throws IllegalArgumentException; with
		// none given, the strategy stays unset.
		if(find_process_strategy.size() > 0){
			identification.setFindProcessStrategy(
					com.draritra.sw.kb.pattern.FindProcessStrategy.valueOf(find_process_strategy.get(0).getStrategy().getName()) );
		}
		identification.setSteps(readSteps(identificationNDL.getSteps()));
		return identification;
	}

	/**
	 * Each entry-point type may hold several comma-separated types, which are split but not
	 * trimmed: "a,b" gives a and b, while "a, b" gives a and " b".
	 */
	private static List<String> readEntryPoints(EList<EntryPoint> entryPoints) {
		List<String> list = new ArrayList<String>();
		for(EntryPoint entryPoint : entryPoints){
			Collections.addAll(list, entryPoint.getType().split(","));
		}
		return list;
	}

	/**
	 * Same flow as readPatternNdl, except that the first model element must be a library.
	 */
	public static void readReferenceElementNdl(ReferenceElement referenceElement, String ndl){
		Library library = (Library)readModelType(readModel(ndl));
		readReferenceElement(library, referenceElement);
	}
	
	public static void readReferenceElement(Library library, ReferenceElement referenceElement){
		referenceElement.setId(library.getId());
		referenceElement.setName(library.getName());
		referenceElement.setDescription(library.getDescription());
		referenceElement.setSteps(readSteps(library.getSteps()));
	}
}
