/*
 * Serializable request that asks for a learner run on a set of CI sys ids, a cache purge, or a
 * model type to sync. Its SERIALIZED_OBJECT name labels it when sent. Build it with the
 * constructor or the setters, and check isValid before acting on it.
 */
package com.draritra.sa.metric.common.model;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Set;

public class MetricInstanceMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_OBJECT = "MetricInstanceMessage";

    private boolean fStartLearnerFlag;
    private MetricMidCacheType fPurgeCacheType = null;
    private MetricModelType fSyncModelType = null;
    /**
     * Starts as an empty set, so getCiSysIds never returns null, even after setCiSysIds(null).
     */
    private Set<String> fCiSysIds = Sets.newHashSet();

    public MetricInstanceMessage() {
    }

    /**
     * Leaves the CI set empty, so a learner request made only through this constructor fails
     * isValid until setCiSysIds adds ids.
     */
    public MetricInstanceMessage(boolean startLearnerFlag, MetricMidCacheType purgeCacheType, MetricModelType modelTypeToSync) {
        this.fStartLearnerFlag = startLearnerFlag;
        this.fPurgeCacheType = purgeCacheType;
        this.fSyncModelType = modelTypeToSync;
    }

    /**
     * A request is valid when the learner flag is set and there is at least one CI, or when any
     * purge type is given. The sync model type plays no part. Example: flag true, empty ids and no
     * purge type gives false; flag false with ALL_CACHE gives true.
     */
    public boolean isValid() {
        return (this.fStartLearnerFlag && !this.fCiSysIds.isEmpty()) || (this.fPurgeCacheType != null);
    }

    public boolean getStartLearnerFlag() {
        return this.fStartLearnerFlag;
    }

    public void setStartLearnerFlag(boolean startLearnerFlag) {
        this.fStartLearnerFlag = startLearnerFlag;
    }

    public MetricMidCacheType getPurgeCacheType() {
        return this.fPurgeCacheType;
    }

    public void setPurgeCacheType(MetricMidCacheType purgeCacheType) {
        this.fPurgeCacheType = purgeCacheType;
    }

    public MetricModelType getModelTypeToSync() {
        return this.fSyncModelType;
    }

    public void setModelTypeToSync(MetricModelType modelTypeToSync) {
        this.fSyncModelType = modelTypeToSync;
    }

    /**
     * A null argument is ignored and the current set is kept. Otherwise the given set itself is
     * stored, so later changes to it by the caller show up here.
     */
    public void setCiSysIds(Set<String> ciSysIds) {
        if (ciSysIds != null) {
            this.fCiSysIds = ciSysIds;
        }
    }

    public Set<String> getCiSysIds() {
        return this.fCiSysIds;
    }
}
