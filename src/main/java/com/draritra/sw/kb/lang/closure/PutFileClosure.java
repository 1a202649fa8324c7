/*
 * Resolves a logical utility file name to a physical file name and uploads that file through the
 * context's command manager, storing what the upload returns in a context variable. The mapping is
 * looked up first in a properties file that is reread from the context file system on every call.
 * If that fails, it is looked up through the uploaded-files helper, which also marks the context
 * as holding a user-uploaded file. The target's address width defaults to 32, is cached on the
 * system object, and picks a width subdirectory for a few logical names. Mapping and upload
 * failures come back as MIXED statuses rather than being thrown.
 */
package com.draritra.sw.kb.lang.closure;

import com.glide.util.StringUtil;
import com.google.common.collect.Lists;
import com.draritra.sw.context.ExecutionContext;
import com.draritra.sw.exception.CategorizedException;
import com.draritra.sw.exception.ConfigurationException;
import com.draritra.sw.log.DiscoLog;
import com.draritra.sw.upload.IUploadedFilesHelper;
import com.draritra.sw.util.StreamUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class PutFileClosure extends Closure<OperationStatus> {

	private static final long serialVersionUID = 1L;
	private static final String SERVICEWATCH_DIR_NAME = "ServiceWatch";

	/**
	 * Name passed to the context file system's getScript to locate the mapping file.
	 */
	private final String UTILITY_FILES = SERVICEWATCH_DIR_NAME + File.separator + "DiscoveryUtilityFiles.properties";
	private static DiscoLog fLogger = DiscoLog.getLogger(PutFileClosure.class);

	/**
	 * Holds the most recently loaded mapping; each load through getMappings(InputStream) replaces
	 * it.
	 */
	private Properties mappings;

	private Closure<String> fileName;

	private String fullPathVariable;

	public PutFileClosure() {
		super("PUT_FILE");
	}

	public PutFileClosure(Closure<String> fileName, String fullPathVariable) {
		this();
		this.fileName = fileName;
		this.fullPathVariable = fullPathVariable;
	}
	
	@Override
	public OperationStatus function(ExecutionContext ctx) {
		String logicalFileName = fileName.function(ctx);
		String physicalFileName = null;
		String addressWidth = null;
		
		try
		{
			// If the address width cannot be obtained, the failure is swallowed and the width
			// falls back to 32 below.
			addressWidth = ctx.getCommandManager().getAddressWidth(ctx);			
		}
		catch (Exception e)
		{
			// Ignored intentionally
		}
		
		// Reset the uploaded file flag; it is set again if the file is found in the user mappings
		ctx.setUserUploadedFile(false);

		if (StringUtil.nil(addressWidth)) {
			addressWidth = "32";
		}

		// Assign the address width to the system object for easier access later.

		if(ctx.getSystem().getAddressWidth() == 0) {			
			// Only the first call stores the width; later calls see a non-zero value and keep it.
			ctx.getSystem().setAddressWidth(Integer.parseInt(addressWidth));
		}

		try {
			// A missing key yields null, which sends the lookup on to the user-uploaded mappings.
			physicalFileName = (String)getMappings(ctx).get(logicalFileName);
		} catch (IOException e) {
			String errMsg = "Failed opening Discovery Utility Files list for file name: " + logicalFileName;
			fLogger.debugex(errMsg, e);
			return new OperationStatus(OperationStatusType.MIXED, new ConfigurationException(errMsg + ", " + e.getMessage()));
		}
		if (physicalFileName == null)  {
			// If no mapping exists for 'local system', lets check in the uploaded file mapping file
			physicalFileName = getFromUserMappings(ctx, logicalFileName);
		}
		if (physicalFileName == null)
		{
			// ILDisassembler gets a longer message and a debug log explaining how to supply the
			// file; the status is MIXED either way.
			if (!logicalFileName.equals("ILDisassembler")) {
				return new OperationStatus(OperationStatusType.MIXED, new ConfigurationException("There is no mapping for logical filename: " + logicalFileName));
			} else {
				String message = "There is no mapping for logical filename: " + logicalFileName + ". " +
						"ildasm.exe should be downloaded from the internet and uploaded using Service Mapping/Uploaded files screen";
				fLogger.debugex(message);
				return new OperationStatus(OperationStatusType.MIXED, new ConfigurationException(message));
			}
		}
		
		if (logicalFileName.equalsIgnoreCase("StringsWin32") || logicalFileName.equalsIgnoreCase("FindStrings") || logicalFileName.equalsIgnoreCase("NTSD")) {
			// For example, with width 64 and mapped name tool.exe, the file becomes 64, then the
			// platform separator, then tool.exe.
			physicalFileName = addressWidth + File.separator + physicalFileName;
		} 

		try 
		{
			// Stores whatever putFile returns under fullPathVariable; this happens before the NTSD
			// extras, so a later DLL failure still leaves the variable set.
			ctx.setAttribute(fullPathVariable, ctx.getCommandManager().putFile(physicalFileName, ctx));
		}
		catch (CategorizedException cExp) 
		{
			fLogger.debugex(cExp.getMessage());
			return new OperationStatus(OperationStatusType.MIXED, cExp);
		}
		
		// NTSD also needs these two DLLs from the same width directory; a failure is reported as
		// MIXED like the main file.
		if (logicalFileName.equalsIgnoreCase("NTSD")) {
			try {
				ctx.getCommandManager().putFile(addressWidth + File.separator + "dbgeng.dll", ctx);
				ctx.getCommandManager().putFile(addressWidth + File.separator + "dbghelp.dll", ctx);
			} catch (CategorizedException cExp) {
				fLogger.debugex(cExp.getMessage());
				return new OperationStatus(OperationStatusType.MIXED, cExp);
			}
		}

		return new OperationStatus(OperationStatusType.SUCCESS);

	}

	/**
	 * Returns null when there is no helper or no uploaded file for the name; a non-null result
	 * sets the uploaded-file flag that function cleared earlier.
	 */
	private String getFromUserMappings(ExecutionContext ctx, String logicalFileName) {
		IUploadedFilesHelper uploadedFilesHelper = ctx.getUploadedFilesHelper();
		if (uploadedFilesHelper == null) {
			fLogger.debugex("Uploaded file helper not initialized. Fail to find location of user uploaded file");
			return null;
		}
		String fileName = uploadedFilesHelper.getFileName(ctx, logicalFileName);
		if (fileName != null) {
			ctx.setUserUploadedFile(true);
		}
		return fileName;
	}

	private Properties getMappings(ExecutionContext ctx) throws IOException {
		InputStream is = null;
		try {
			// The mapping file is opened and parsed again on every call; nothing is kept between
			// calls.
			IFileSystem fileSystem = ctx.getFileSystem();
			is = new FileInputStream(fileSystem.getScript(UTILITY_FILES).getPath());
			Properties mappings = getMappings(is);
			return mappings;
		} finally {
			// Closes the stream whether loading succeeded or threw.
			StreamUtil.closeStream(is);
		}
	}

	private Properties getMappings(InputStream is) throws IOException {
		mappings = new Properties();
		mappings.load(is);
		return mappings;
	}

	public Closure<String> getFileName() {
		return fileName;
	}

	public void setFileName(Closure<String> fileName) {
		this.fileName = fileName;
	}

	public String getFullPathVariable() {
		return fullPathVariable;
	}

	public void setFullPathVariable(String fullPathVariable) {
		this.fullPathVariable = fullPathVariable;
	}
	
	/**
	 * Loads the content into the properties object and returns the mapping keys. If mapping keys cannot be loaded, returns null.
	 */
	public List<String> getOptionalMappings(String content) throws IOException {
		// Parses the content as UTF-8 properties text, which also replaces the mappings field;
		// only String keys are returned, values are ignored, and the order follows the key set
		// with no fixed ordering.
		List<String> mappings = Lists.newArrayList();
		InputStream is = new ByteArrayInputStream(content.getBytes("UTF-8"));
		Properties prop = getMappings(is);
		if (prop == null) {
			return null;
		}
		Iterator<Object> iter = prop.keySet().iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof String) {
				mappings.add((String)obj);
			}
		}
		return mappings;
	}
}
