package com.draritra.sw.kb.lang.closure;

import java.io.File;

/**
 * <p>
 * WARNING!!!
 * </p>
 * 
 * Using this API requires from implementations to perform actual secure access
 * to real file system.
 */
public interface IFileSystem {

	/**
	 * Implementations must map the id to a real file with secure access, as the warning above
	 * requires.
	 */
	public File getScript(String scriptId);

	public File getUploadedFile(String file);

}
