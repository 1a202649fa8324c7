package com.draritra.sw.kb.lang.closure;

import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.log.DiscoLog;

/**
 * Reads a file of the target host through the command manager and parses its content into the
 * target variable.
 */
public class ParseFileClosure extends ParseContentToVariableClosure {

	private static final long serialVersionUID = 1L;

	private static DiscoLog log = DiscoLog.getLogger(ParseFileClosure.class);

	protected Closure<?> filePath;
	protected int cacheFlag;

	protected ParseFileClosure(String name) {
		super(name);
	}

	public ParseFileClosure(Closure<?> filePath, NotFoundClosure notFoundStrategy, MatchUsingStrategyClosure<?> parsingStrategy, Closure<?> variableNames) {
		super(notFoundStrategy, parsingStrategy, variableNames);
		this.filePath = filePath;
	}

	/**
	 * A file that cannot be read goes through the not-found strategy like a file without matches.
	 */
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		Object path = filePath.function(ctx);
		String content;
		try {
			content = path == null || ctx.getCommandManager() == null ? null : ctx.getCommandManager().getFile(path.toString(), ctx);
		} catch (CategorizedException e) {
			log.debugex("Failed to read file " + path, e);
			return handleNotFoundStrategy(ctx, new OperationStatus(OperationStatusType.FAILURE, e));
		}
		return parseContent(ctx, content);
	}

	public Closure<?> getFilePath() {
		return filePath;
	}

	public void setFilePath(Closure<?> filePath) {
		this.filePath = filePath;
	}

	public int getCacheFlag() {
		return cacheFlag;
	}

	public void setCacheFlag(int cacheFlag) {
		this.cacheFlag = cacheFlag;
	}
}
