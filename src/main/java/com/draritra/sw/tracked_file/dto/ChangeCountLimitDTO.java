package com.draritra.sw.tracked_file.dto;

import com.glide.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Defines limit to a certain number of changes within a limited amount of days
 */
public class ChangeCountLimitDTO implements Serializable {
	
	/**
	 * max number of changes
	 */
	private int fCount;
	/**
	 * limited period of time (the last x days)
	 */
	private int fDays;

	public ChangeCountLimitDTO() {
		super();
	}

	public int getCount() {
		return fCount;
	}

	public void setCount(int count) {
		fCount = count;
	}

	public int getDays() {
		return fDays;
	}

	public void setDays(int days) {
		fDays = days;
	}
	
	/**
	 * Checks if a certain number of changes exceeds the defined policy limit.
	 * Side effect: If the number of changes reached fCount, the older changes
	 * beyond fCount are purged from the list
	 * @param recentChanges - the list of changes to check 
	 * @param currentTime - current time
	 * @return boolean value, true if the limit is exceeded and changes cannot be recorded
	 */
	public boolean isExceedingLimit(RecentChangeDTOList recentChanges, long currentTime) {
		// Fewer changes than fCount can never exceed the limit.
		int changesCount = recentChanges.size();
		if (changesCount < fCount) {
			return false;
		}
		
		// From here on only the newest fCount changes are kept.
		purgeChangesList(recentChanges);
		if (recentChanges.isEmpty()) {
			// Reached only when the list is empty and fCount is 0 or below; a zero count blocks
			// every change.
			return (fCount==0);
		}
		
		// Example: fCount 3 and fDays 7 with 5 changes: the two oldest are dropped, and the limit
		// is exceeded if the third newest is under 7 days old.
		long minTs = recentChanges.getOldest().getTimestamp();
		long diff = (long) DateUtil.timeDifference(new Date(currentTime), new Date(minTs), "days");
		return (diff < fDays);
	}
	
	/**
	 * Adds a change to the list of changes (sorted by the timestamp)
	 * and removes some of them if fCount is to be exceeded
	 * @param recentChanges - list of changes
	 * @param lastChange - a specific change
	 */
	public void pushChange(RecentChangeDTOList recentChanges, RecentChangeDTO lastChange) {
		// add does not sort; removeOldest sorts before removing, so trimming still drops the
		// oldest.
		recentChanges.add(lastChange);
		if (recentChanges.size() <= fCount) {
			return;
		}
		purgeChangesList(recentChanges);
	}
	
	private void purgeChangesList(RecentChangeDTOList recentChanges) {
		int changesCount = recentChanges.size();
		// Removes the oldest until exactly fCount remain.
		for ( ; changesCount > fCount ; changesCount--) {
			recentChanges.removeOldest();
		}
	}
}
