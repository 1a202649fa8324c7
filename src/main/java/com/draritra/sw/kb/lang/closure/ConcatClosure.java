/*
 * Evaluates each child closure and joins the non-null results. If any result is a list, it returns
 * a list of strings, one per index up to the longest list. Each line joins element i of each list,
 * or "" past its end, with every scalar result repeated on each line. Otherwise it returns one
 * string built from all results' toString values.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConcatClosure extends ListBasedClosure<Object, Closure<?>> {

	private static final long serialVersionUID = 1L;

	public ConcatClosure() {
		super("CONCAT");	
	}
	
	public ConcatClosure(List<Closure<?>> cl) {
		this();
		setClosures(cl);
	}
	
	public ConcatClosure(Closure<?> ... cl) {
		this(Arrays.asList(cl));
	}
	
	@Override
	public Object function(ExecutionContext ctx) {
		boolean containList = false;
		List<Object> objectsToConcat = new ArrayList<Object>();
		for(Closure<?> c : getClosures()) {
			Object objectToConcat = c.function(ctx);
			if (objectToConcat != null) {
				objectsToConcat.add(objectToConcat);
				if (objectToConcat instanceof List<?>) {
					containList = true;
				}
			}
		}
		// Example: results "a", ["1","2"] and ["x"] give maxSize 2 and the lines "a1x" and "a2".
		if (containList) {
			List<String> result = new ArrayList<String>();
			// If every list is empty, maxSize is 0 and an empty list is returned, dropping the
			// scalars.
			int maxSize = calcMaxArrSize(objectsToConcat);
			for (int i=0; i<maxSize; i++) {
				String line ="";
				for (Object object : objectsToConcat) {
					String element="";
					if(object instanceof List<?>) {
						if (((List<?>)object).size() > i) {
							element =  (String)((List<?>)object).get(i);
						} else {
							element = "";
						}
					 }
					else {
						// List mode casts elements and scalars to String, so a non-String value
						// throws ClassCastException; string mode uses toString instead.
						element = (String)object;
					}
					line += element;
				}
				result.add(line);
			}
			return result;
		} else {
			String result = "";
			for (Object object : objectsToConcat) {
				if (object != null) {
					result = result + object.toString();
				}
			}
			return result;
		}
		
	}
	
	private int calcMaxArrSize(List<?> objectsToConcat) {
		int max =0;
		for (Object object : objectsToConcat) {
			//now lets check non-matching sized concats:
			if (object instanceof List<?> && ((List<?>)object).size() > max) {
				max = ((List<?>)object).size();
			}
		}
		return max;
	}

}
