/*
 * Resolves one or more file-name expressions to matching file names through the context's command
 * manager. The expression closure may yield a single string, whose matches are returned as the
 * manager gives them. It may instead yield a collection, whose elements are each resolved and
 * merged in order, dropping names that StringUtil.nil flags.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.IncorrectInputException;
import com.draritra.sw.log.DiscoLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GetFilesByPatternClosure extends Closure<java.util.List<String>> {

	private static final long serialVersionUID = 1L;

	private static DiscoLog log = DiscoLog.getLogger(GetFilesByPatternClosure.class);
	
	private Closure<?> expression;
	private ConstantClosure<String> attributeName;

	/**
	 * Lets the caller choose the closure name; the no-argument form uses GET_FILE_BY_PATTERN and
	 * leaves both fields unset.
	 */
	public GetFilesByPatternClosure(String name, Closure<String> expression, ConstantClosure<String> attributeName) {
		super(name);
		this.expression = expression;
		this.attributeName = attributeName;
	}

	public GetFilesByPatternClosure() {
		super("GET_FILE_BY_PATTERN");
	}

	@Override
	public java.util.List<String> function(ExecutionContext ctx) {
		List<String> result = new ArrayList<String>();
		Object exprResult = expression.function(ctx);
		if (exprResult instanceof String) {
			return ctx.getCommandManager().getFilesNamesByExpression((String) exprResult, ctx);
		}
		if (exprResult instanceof Collection<?>) {
			Collection<?> exprResultAsCollection = ((Collection<?>)exprResult);
			for (Object elem : exprResultAsCollection) {
				// Each element is cast to String, so a non-string element throws
				// ClassCastException.
				List<String> filesNamesByExpression = ctx.getCommandManager().getFilesNamesByExpression((String) elem, ctx);
				for (String filename : filesNamesByExpression) {
					if(!StringUtil.nil(filename)) {
						result.add(filename);
					}
				}
			}
			return result;
		}
		// A null expression result is not an error: it is logged at debug level and an empty list
		// is returned.
		if (exprResult == null) {
			log.debug("Unable to evaluate the file expression in step: " + ctx.getCurrentStep());
			return result;
		}
		throw new IncorrectInputException("Illegal expression type : " + exprResult.getClass() + ", only String and Collection<String> are allowed");

	}

	/**
	 * Evaluates the attribute-name constant with a null context.
	 */
	public String getAttributeNameValue() {
		return this.attributeName.function(null);
	}

	public Closure<?> getExpression() {
		return expression;
	}

	public void setExpression(Closure<?> expression) {
		this.expression = expression;
	}

	public ConstantClosure<String> getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(ConstantClosure<String> attributeName) {
		this.attributeName = attributeName;
	}

}
