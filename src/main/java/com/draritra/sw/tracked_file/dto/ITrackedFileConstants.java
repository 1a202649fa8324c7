package com.draritra.sw.tracked_file.dto;

import com.draritra.sw.util.ISAConstants;

/**
 * Constant values for the FileTracking extension
 */
public interface ITrackedFileConstants extends ISAConstants {
	
	/**
	 * Probe parameter key for file tracking; all ISAConstants values are inherited as well.
	 */
	public static final String FILE_TRACKING_PROBE_PARAM = "fileTracking";
	
}
