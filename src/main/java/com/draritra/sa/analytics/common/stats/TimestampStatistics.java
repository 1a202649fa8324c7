package com.draritra.sa.analytics.common.stats;

import com.google.common.primitives.Ints;

import java.util.ArrayList;

/**
 * A very simple median, uses the quick-select algorithm to find the median
 */
public class TimestampStatistics {

	/**
	 * Counts events per fixed-length window, walking from the latest timestamp toward earlier
	 * ones, and returns the median count. Only windows holding at least one event are counted. A
	 * time exactly on a window end stays in the current window. Example: times 100,95,80 with
	 * duration 10 give windows [2,1] and median 2. An empty array throws, and the duration must be
	 * positive or a skip divides by zero.
	 */
	public static int medianWindowEventCount(int[] eventTimes, int windowDuration) {
		boolean isReversed = eventTimes[eventTimes.length-1] > eventTimes[0];
		int windowEnd;
		int eventIndex;
		int tsDirection;
		if (isReversed) {
			eventIndex = eventTimes.length-1;
			tsDirection = -1;
		} else {
			eventIndex = 0;
			tsDirection = 1;
		}
		windowEnd = eventTimes[eventIndex] - windowDuration;
		ArrayList<Integer> windowCounts = new ArrayList<>();
		windowCounts.add(0);
		// Make a single pass over the entire array, counting the number of events that occur in each window
		for (int i=0; i<eventTimes.length; i++) {
			int timeOffset = eventTimes[eventIndex] - windowEnd;
			if (timeOffset < 0) {
				// We have to skip to a new window, this new window is guaranteed to have an event in it
				windowCounts.add(0);
				int windowsToSkip = (-timeOffset - 1) / windowDuration;
				windowEnd -= (windowsToSkip+1) * windowDuration;
			}
			int lastIndex = windowCounts.size()-1;
			windowCounts.set(lastIndex, windowCounts.get(lastIndex) + 1);
			eventIndex += tsDirection;
		}
		return median(Ints.toArray(windowCounts));
	}

	/**
	 * Returns the median gap between neighbouring timestamps, walking from the earliest to the
	 * latest so that gaps in sorted input are non-negative. Example: 10,13,20 gives gaps 3,7 and
	 * median 7. One element gives 0; an empty array throws.
	 */
	public static int medianDelta(int[] timeStamps) {
		if (timeStamps.length == 1) return 0;
		int[] deltaArray = new int[timeStamps.length - 1];
		boolean isReversed = timeStamps[timeStamps.length-1] > timeStamps[0];
		int tsIndex;
		int tsDirection;
		if (isReversed) {
			tsIndex = 0;
			tsDirection = 1;
		} else {
			tsIndex = timeStamps.length-1;
			tsDirection = -1;
		}
		int thisTime = timeStamps[tsIndex];
		tsIndex += tsDirection;
		for (int i=0; i<deltaArray.length; i++) {
			deltaArray[i] = timeStamps[tsIndex] - thisTime;
			thisTime = timeStamps[tsIndex];
			tsIndex += tsDirection;
		}
		return median(deltaArray);
	}

	/**
	 * Uses quickselect to obtain the median without sorting the entire array.
	 * @param data The integer array
	 * @return The median of the array
	 */
	public static int median(int[] data) {
		// Reorders the array in place. For even lengths it returns the upper middle value, e.g.
		// {1,2,3,4} gives 3.
		if (data.length < 1) {
			throw new ArrayIndexOutOfBoundsException("median called with empty array");
		}
		return select(data, data.length / 2);
	}

	/**
	 * Moves values below the pivot to the left and returns the pivot's final index within
	 * left..right.
	 */
	private static int partition(int[] arr, int left, int right, int pivot) {
		int pivotVal = arr[pivot];
		swap(arr, pivot, right);
		int index = left;
		for (int i = left; i < right; i++) {
			if (arr[i] < pivotVal) {
				swap(arr, i, index);
				index += 1;
			}
		}
		swap(arr, right, index);
		return index;
	}

	private static int select(int[] arr, int n) {
		int left = 0;
		int right = arr.length - 1;
		while (right >= left) {
			int pivot = partition(arr, left, right, (right + left) / 2);
			if (pivot == n) {
				return arr[pivot];
			} else if (pivot < n) {
				left = pivot + 1;
			} else {
				right = pivot - 1;
			}
		}
		return left;
	}

	private static void swap(int arr[], int i, int j) {
		int temp = arr[i];
		arr[i] = arr[j];
		arr[j] = temp;
	}
}
