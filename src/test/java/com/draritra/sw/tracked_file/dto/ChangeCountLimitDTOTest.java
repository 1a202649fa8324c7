/*
 * Tests ChangeCountLimitDTO, which keeps the newest changes up to count and judges whether too
 * many fall within days, and checks that file-tracking settings with their tracked files survive a
 * JSON round trip. Timestamps are fixed milliseconds around NOW, so the results never depend on
 * the clock.
 */
package com.draritra.sw.tracked_file.dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.draritra.sw.model.CmdbCiConfigFileTrackedModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ChangeCountLimitDTOTest {

    /**
     * A fixed instant in epoch milliseconds; every timestamp below is NOW minus a number of days.
     */
    private static final long NOW = 1_700_000_000_000L;
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private static ChangeCountLimitDTO limit(int count, int days) {
        ChangeCountLimitDTO limit = new ChangeCountLimitDTO();
        limit.setCount(count);
        limit.setDays(days);
        return limit;
    }

    @Test
    void keepsTheNewestChangesAndExceedsWhenTheyAreTooRecent() {
        // At most 2 changes within 7 days.
        ChangeCountLimitDTO limit = limit(2, 7);
        // Two changes, but the older lies ten days back, outside the 7-day window, so the limit is
        // not reached.
        RecentChangeDTOList changes = RecentChangeDTOList.getRecentChangeDTOList(NOW - DAY, NOW - 10 * DAY);
        assertFalse(limit.isExceedingLimit(changes, NOW));

        // Pushing a third change drops the ten-day-old one and keeps 2; both now fall within 7
        // days, so the limit counts as exceeded.
        limit.pushChange(changes, new RecentChangeDTO(NOW - DAY / 12));
        assertEquals(2, changes.size());
        assertEquals(NOW - DAY, (long) changes.getOldest().getTimestamp());
        assertTrue(limit.isExceedingLimit(changes, NOW));

        // Another push drops NOW - DAY, keeping the two newest: NOW - DAY / 12 as the oldest and
        // NOW as the latest.
        limit.pushChange(changes, new RecentChangeDTO(NOW));
        assertEquals(NOW - DAY / 12, (long) changes.getOldest().getTimestamp());
        assertEquals(NOW, (long) changes.getLatest().getTimestamp());

        // A count of 0 is exceeded even with no changes, while a count of 3 is not reached by the
        // two held.
        assertTrue(limit(0, 7).isExceedingLimit(new RecentChangeDTOList(), NOW));
        assertFalse(limit(3, 7).isExceedingLimit(changes, NOW));
    }

    @Test
    void fileTrackingInfoGoesToJsonAndBack() {
        TrackedConfigFileDTO file = new TrackedConfigFileDTO();
        file.setName("/etc/hosts");
        file.setHash("abc");
        file.setTrackingStatus(CmdbCiConfigFileTrackedModel.TrackingStatusEnum.TooManyRecentChanges);
        file.setRecentChanges(RecentChangeDTOList.getRecentChangeDTOList(NOW - DAY, NOW));
        Map<String, TrackedConfigFileDTO> files = new HashMap<>();
        files.put(file.getName(), file);

        FileTrackingInfoDTO info = new FileTrackingInfoDTO();
        info.setChangeCountLimitDto(limit(5, 3));
        info.setFilePathToDto(files);
        info.setFileTrackingEnabled(true);
        info.setMaxFileSize(4096);

        // The round trip must carry the nested limit, the map of files, and each file's enum
        // status and change list.
        FileTrackingInfoDTO back = FileTrackingInfoDTO.fromJSON(info.toJSON());

        assertEquals(5, back.getChangeCountLimitDto().getCount());
        assertEquals(3, back.getChangeCountLimitDto().getDays());
        assertTrue(back.isFileTrackingEnabled());
        assertEquals(4096, back.getMaxFileSize());
        TrackedConfigFileDTO fileBack = back.getFilePathToDto().get("/etc/hosts");
        assertEquals("abc", fileBack.getHash());
        assertEquals(CmdbCiConfigFileTrackedModel.TrackingStatusEnum.TooManyRecentChanges, fileBack.getTrackingStatus());
        assertEquals(2, fileBack.getRecentChanges().size());
        assertEquals(NOW, (long) fileBack.getRecentChanges().getLatest().getTimestamp());
    }
}
