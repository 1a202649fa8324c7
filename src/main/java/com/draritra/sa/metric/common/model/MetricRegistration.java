package com.draritra.sa.metric.common.model;

import com.glide.util.StringUtil;

/**
 * Source registration whose active flag is derived from the mode once, at construction. The mode
 * has no setter, so the flag cannot drift from it.
 */
public class MetricRegistration {
    private String fSource;

    private String fMode;

    private boolean fActive;

    private boolean fGenerateCI;

    /**
     * Initialize a {@link MetricRegistration} object
     *
     * @param source The source of the Metric Registration (eg. SA-AppDynamicsStream)
     * @param mode The mode of the Metric Registration. this value can be 0 (Inactive) or 1 (Active) (eg. '0','1')
     */
    public MetricRegistration(String source, String mode) {
        // Delegates with generateCi false, so CIs are generated only when a caller asks for it.
        this(source, mode, false);
    }

    /**
     * Initialize a {@link MetricRegistration} object
     *
     * @param source The source of the Metric Registration (eg. SA-AppDynamicsStream)
     * @param mode The mode of the Metric Registration. this value can be 0 (Inactive) or 1 (Active) (eg. '0','1')
     * @param generateCi True if CIs should be generated for this source
     */
    public MetricRegistration(String source, String mode, boolean generateCi) {
        this.fGenerateCI = generateCi;
        this.fSource = source;
        this.fMode = mode;
        setActive();
    }

    /**
     * Get the mode for the {@link MetricRegistration} object
     * @return the registration mode
     */
    public String getMode() {
        return this.fMode;
    }

    /**
     * Evaluate if the current source is active or not depending on the mode
     */
    private void setActive() {
        if(StringUtil.notNil(this.fMode) && this.fMode.equals("1")){
            this.fActive = true;
        }else {
            this.fActive = false;
        }
    }

    /**
     * Get the source name for the {@link MetricRegistration} object
     * @return the source name
     */
    public String getSource() {
        return this.fSource;
    }

    /**
     * Get the mode for the {@link MetricRegistration} object
     * @return the registration mode
     */
    public String getfMode() {
        return this.fMode;
    }

    /**
     * Check whether the {@link MetricRegistration} object is active
     * @return true if the mode is '1'
     */
    public boolean isActive() {
        return this.fActive;
    }

    /**
     * Check the generate CI flag for the source in the {@link MetricRegistration} object
     * @return the generate CI flag
     */
    public boolean toGenerate() {
        return this.fGenerateCI;
    }
}
