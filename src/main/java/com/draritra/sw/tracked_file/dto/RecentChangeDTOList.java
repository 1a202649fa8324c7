package com.draritra.sw.tracked_file.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.glide.util.CollectionUtil;
import com.google.common.collect.Lists;
import com.draritra.sw.util.JsonSerializer;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * List of file changes. 
 * Used to wrap the LinkedList and to provide helper functions 
 * for the LinkedList functionality
 * Note: the list is used as an actual list with sorting, and not as
 * a queue.
 *
 */
public class RecentChangeDTOList {
	/**
	 * True after add until the next sort; every order-dependent read sorts first.
	 */
	private boolean fIsDirty;
	
	@JsonProperty
	private LinkedList<RecentChangeDTO> fRecentChanges;
	
	public RecentChangeDTOList() {
		this(null);
	}
	
	/**
	 * The given collection is copied and sorted, and null gives an empty list; every timestamp
	 * must be non-null for the sort.
	 */
	public RecentChangeDTOList(Collection<RecentChangeDTO> recentChanges) {
		fIsDirty = true;
		fRecentChanges = Lists.newLinkedList();
		if (recentChanges != null) {
			fRecentChanges = Lists.newLinkedList(recentChanges);
		}
		Collections.sort(fRecentChanges);
		fIsDirty = false;
	}
	
	/**
	 * Example: timestamps 30, 10, 20 give a list ordered 10, 20, 30.
	 */
	public static RecentChangeDTOList getRecentChangeDTOList(long... timestamps) {
		List<RecentChangeDTO> recentChangeDTOs = Lists.newArrayList();
		for (long timestamp : timestamps) {
			recentChangeDTOs.add(new RecentChangeDTO(timestamp));
		}
		return new RecentChangeDTOList(recentChangeDTOs);
	}
	
	@JsonIgnore
	public boolean isEmpty(){
		return fRecentChanges.isEmpty();
	}
	
	/**
	 * size and isEmpty do not need sorting, so they leave the dirty flag as it is.
	 */
	public int size() {
		return fRecentChanges.size();
	}
	
	/**
	 * Removes the first (oldest) change in the list
	 * @return the previous first change, or NULL if the list was empty
	 */
	public RecentChangeDTO removeOldest() {
		// Returns null on an empty list instead of throwing as removeFirst would.
		if (CollectionUtil.isEmpty(fRecentChanges)) {
			return null;
		}
		sortIfDirty();
		return fRecentChanges.removeFirst();
	}
	
	/**
	 * Appends without sorting or a duplicate check; order is restored on the next read that needs
	 * it.
	 */
	public void add(RecentChangeDTO recentChange) {
		fRecentChanges.addLast(recentChange);
		fIsDirty = true;
	}
	
	@JsonIgnore
	public RecentChangeDTO getOldest() {
		if (CollectionUtil.isEmpty(fRecentChanges)) {
			return null;
		}
		sortIfDirty();
		return fRecentChanges.getFirst();
	}
	
	@JsonIgnore
	public RecentChangeDTO getLatest() {
		if (CollectionUtil.isEmpty(fRecentChanges)) {
			return null;
		}
		sortIfDirty();
		return fRecentChanges.getLast();
	}
	
	private void sortIfDirty(){
		if (fIsDirty) {
			Collections.sort(fRecentChanges);
			fIsDirty = false;
		}
	}
	
	/**
	 * 
	 * @param recentChange
	 * @return true if the recentChange is already part of the list
	 */
	public boolean contains(RecentChangeDTO recentChange) {
		// RecentChangeDTO does not override equals, so only the same instance matches.
		return fRecentChanges.contains(recentChange);
	}
	
	/**
	 * Creates a copy of the recent changes list
	 * and use the copy to build a list.
	 * @return - the items of the list as list interface
	 */
	public List<RecentChangeDTO> asList() {
		sortIfDirty();
		// A new list, but the changes in it are the same objects as in this list.
		return Lists.newArrayList(fRecentChanges);
	}
	
	/**
	 * Example: three changes with excludeLast true: the two oldest lose their file data and the
	 * newest keeps it.
	 */
	public void clearFileData(boolean excludeLast) {
		sortIfDirty();
		for (int i = 0 ; i < fRecentChanges.size() ; i++) {
			if (excludeLast && (i == fRecentChanges.size() - 1)) {
				continue;
			}
			// get(i) on a LinkedList walks from an end on every call.
			fRecentChanges.get(i).removeFileData();
		}
	}
	
	@Override
	public String toString() {
		return (new JsonSerializer()).toJson(this);
	}
}
