/*
 * Parses a CSV line of single ports and port ranges into a Guava RangeSet, then answers whether a
 * given port falls inside it. Bad parts are logged and skipped, so one bad entry does not stop the
 * rest of the line from loading.
 */
package com.draritra.sw.netflow;

import com.glide.collections.StringList;
import com.glide.util.CsvUtil;
import com.glide.util.StringUtil;
import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;
import com.google.common.collect.TreeRangeSet;
import com.draritra.sw.log.DiscoLog;

import java.util.List;

public class PortRanges {
	private static final DiscoLog logger = DiscoLog.getLogger(PortRanges.class);
	
	private RangeSet<Integer> fRangeSet = TreeRangeSet.create();
	
	public void setRangeSet(String portsLine) {
		// Starting from a fresh set means each call replaces the earlier ports instead of
		// extending them. Only addRange adds to the current set.
		fRangeSet = TreeRangeSet.create();
		List<String> portList = CsvUtil.toStringList(portsLine);
		
		for (String portOrRange : portList) {
			addRange(portOrRange);
		}
	}
	
	/**
	 * Example: "8000-8080" adds the closed range 8000..8080, and "443" adds a single port. A part
	 * that does not split into exactly two pieces is silently ignored. A non-numeric value, or a
	 * range whose start is above its end, throws inside the try and is only logged at debug level.
	 */
	public void addRange(String portOrRange) {
		try {
			int minusIdx = portOrRange.indexOf("-");
			
			if (minusIdx != -1) {
				StringList split = StringUtil.split(portOrRange, "-");
				
				if (split.size() == 2) {
					fRangeSet.add(Range.closed(Integer.parseInt(split.get(0)), Integer.parseInt(split.get(1))));
				}
			} else {
				fRangeSet.add(Range.singleton(Integer.parseInt(portOrRange)));
			}
		} catch (Exception e) {
			logger.debug("Bad port part: " + portOrRange, e);
		}
	}
	
	public boolean contains(int port) {
		return fRangeSet.contains(Integer.valueOf(port));
	}
}
