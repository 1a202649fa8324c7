/*
 * Parses INI content into table rows. It pairs an IniFileToTableParsingStrategy rooted at
 * /sections with field closures whose expressions are pattern-escaped with
 * PatternUtil.reversibleEscape before parsing.
 */
package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.kb.pattern.PatternUtil;

import java.util.List;
import java.util.Map;

public class IniFileParsingStrategyClosure extends FileParsingStrategyClosure {

	private static final long serialVersionUID = 1L;
	
	@Override
	@SuppressWarnings("unchecked")
	public List<Map<String, Object>> function(ExecutionContext ctx) {
		// Each call runs reversibleEscape with true over every field expression again, then
		// delegates to the base parse.
		for (FileParsingFieldClosure field : super.getFields().getClosures()) {
			field.setExpression(PatternUtil.reversibleEscape(field.getExpression(), true));
		}
		return super.function(ctx);
	}
	
	@SuppressWarnings("unchecked")
	public IniFileParsingStrategyClosure(FileParsingFieldsClosure fields){
		super(new IniFileToTableParsingStrategy(), fields, IniFileToTableParsingStrategy.ROOT_ELEMENT);
		// The no-argument constructor passes null fields, so escaping is skipped here until fields
		// exist.
		if (super.getFields() == null) return;
		for (FileParsingFieldClosure field : super.getFields().getClosures()) {
			field.setExpression(PatternUtil.reversibleEscape(field.getExpression(), true));
		}
	}
	
	public IniFileParsingStrategyClosure() {
		this(null);
	}

}
