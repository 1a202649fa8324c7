package com.draritra.sw.kb.lang.closure;

import com.glide.util.ArrayUtil;
import com.draritra.sw.context.ExecutionContext;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Chooses the candidate pattern whose path best matches the URL path and stores that candidate
 * string, or null, in the named variable. Always returns SUCCESS.
 */
public class BestUrlMatchClosure extends Closure<OperationStatus> implements AggregationFunction {

	private static final long serialVersionUID = 1L;
	private Closure<List<String>> values;
	private Closure<String> url;
		
	private ConstantClosure<String> toVariableName;
	
	public BestUrlMatchClosure() {
		super("BEST_URL_MATCH");
	}
	
	
	public BestUrlMatchClosure(Closure<List<String>> values, Closure<String> url, ConstantClosure<String> toVariableName) {
		this();
		this.values = values;
		this.url = url;
		this.toVariableName = toVariableName;
	}
	
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		int maxPosition=0;
        String indexToReturn=null;
        //List values looks like this: ('https://www.site.example','http://www.site.example:33')
        List<String> listOfStrings = values.function(ctx);

        //url looks like this: 'http://localhost:8080'
        String result = url.function(ctx);
        if (result == null) {
        	// A null URL stores null rather than failing.
        	return returnValue(ctx, null);
        } 
        // Only the lowercased path is compared; a string that does not parse as a URL is used
        // whole as the path.
        String urlStr = getURI(result.toLowerCase());
        // An empty or root path becomes a timestamp segment, so it scores above zero only against
        // wildcard patterns.
        if (urlStr.isEmpty()) {
        	//put some random string in order to be changed by the caller...
        	urlStr = "/"  + System.currentTimeMillis();
        } 
        if (urlStr.equals("/") || urlStr.isEmpty()){ //now this is a special case meaning that weather its http/https will be global
        //adding random value for *.domain instead of domain
        	urlStr=urlStr+System.currentTimeMillis();
        } 
        String singleValue;
        for (int i = 0; i < listOfStrings.size(); i++) {
            singleValue= listOfStrings.get(i);
            //singleValue looks like this: 'http://*.site.example'
            // so lets create a url object out of the string to be able to extract the path!
            singleValue= getURI(singleValue);
            // so both '/' and '/*' are equal in the application
            if (singleValue.equals("/") || singleValue.isEmpty()){ //now this is a special case meaning that weather its http/https will be global
              singleValue="/*";
            } 
            int score = getScore(urlStr, singleValue);
            // Strictly greater keeps the earlier candidate on ties. A score of 0 is never chosen,
            // so null is stored when nothing matches.
            if(score>maxPosition) {
            	maxPosition = score;
            	indexToReturn = listOfStrings.get(i);
            }
        }
		return returnValue(ctx, indexToReturn);
	}
   
	private OperationStatus returnValue(ExecutionContext ctx, String indexToReturn) {
		ctx.setAttribute(toVariableName.function(ctx), indexToReturn);
		return new OperationStatus(OperationStatusType.SUCCESS);
	}


	private String getURI(String urlStr){
        try {
				URL url = new URL(urlStr);
				return url.getPath();
			} catch (MalformedURLException e) {
				return urlStr;
			}
    }
	
	// we score each territory by its matching tokens.
	// we want to use a territory only if all of its tokens all matching.
	// if not we return 0.
	// if all match we return the weighted sum of the token scores
    private int getScore(String url, String expr) {
        int score = 0;
        if (!expr.startsWith("/")) {
        	expr = "/" + expr;
        }
        
        String [] urlArr = ArrayUtil.removeFromArray(url.split("/"), "");
        // Patterns are also split on '(', '|' and ')', so those characters never reach a token.
        String [] exprArr = ArrayUtil.removeFromArray(expr.split("[\\(\\|\\)/]"), "");
        if (exprArr.length > urlArr.length) {
        	return 0; // pattern tokens beyond the URL path cannot match
        }

        for (int i=0; ((i < urlArr.length) && (i < exprArr.length)); i++) {
        	String urlToken = urlArr[i];
        	String exprToken = exprArr[i];
        	
        	if (urlToken.equalsIgnoreCase(exprToken)) {
            	score = score + 3 ; // "/a" should match "/a" with a score of 3
        	} else if (exprToken.contains("*.")) {
            	// solve issue with "/a/*.com" does not wildcard-match "/a" ("/a*.com" does not wildcard-match "/" anyway !)
        		// The rule is that the sub-district is matches dot separated terms
        		String suffix = exprToken.substring(exprToken.indexOf("*.") + 2);
				// The suffix is checked against the whole URL path, not just the current segment.
				if (url.endsWith("." + suffix)) {
					score = score + 2;
				} else {
					return 0;
				}
        	} else if (exprToken.contains("*")) {
            	score = score + 1 ; // "/*" should match "/a" with a score of 1 
        	} else {
        		return 0; // no match
        	}
         } 
         
         return score;
         
     }


	public Closure<List<String>> getValues() {
		return values;
	}


	public void setValues(Closure<List<String>> values) {
		this.values = values;
	}


	public Closure<String> getUrl() {
		return url;
	}


	public void setUrl(Closure<String> url) {
		this.url = url;
	}


	public void setToVariableName(ConstantClosure<String> toVariableName) {
		this.toVariableName = toVariableName;
	}


	public ConstantClosure<String> getToVariableName() {
		return toVariableName;
	}

	
}
