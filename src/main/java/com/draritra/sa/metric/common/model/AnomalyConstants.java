package com.draritra.sa.metric.common.model;

/**
 * Default tuning values. The doubles down to the level-change thresholds are not final, so
 * assigning one changes it for every user.
 */
public class AnomalyConstants {
    
    public static double OBSERVATION_TIME_MIN_DEFAULT = 1.0;
    public static double EXCESS_Z_SCORE_DEFAULT = 0.8; // Half-width on finite difference window for model prediction
    public static double SIGMOID_OFFSET_DEFAULT = 2.1; // Amount of observed deviation from the mean that gets zeroed out during the sigmoid transf
    public static double SIGMOID_WEIGHT_DEFAULT = 1.2; // How sharply we transition normal to anomalous
    public static double ANOMALY_MEMORY_TIME_MIN_DEFAULT = 45.0; // Duration experts' anomaly readings have an affect
    public static double NORMAL_MEMORY_TIME_MIN_DEFAULT = 1.0; // Time data remains included in the nominal probability density
    public static double NORMAL_PROBABILITY_WEIGHT_DEFAULT = 1.0; // Weight given to newly observed data in nominal probability density
    // Time scale each observation prob is EWMA'ed with the previous one, make sure it's larger than OBSERVATION_TIME_MIN_DEFAULT
    public static double NORMAL_PROBABILITY_EWMA_TIMESCALE_MIN_DEFAULT = 15.0;
    
    /**
     * As set, trigger 4.0 exceeds change 3.0, which exceeds calm 1.0.
     */
    public static double LOCAL_LEVEL_CHANGE_DETECTOR_TRIGGER_THRESHOLD = 4.0;
    public static double LOCAL_LEVEL_CHANGE_DETECTOR_CALM_THRESHOLD = 1.0;
    public static double LOCAL_LEVEL_CHANGE_DETECTOR_CHANGE_THRESHOLD = 3.0;

    /**
     * 600 seconds is 10 minutes.
     */
    public static final int TRAINING_INTERVAL_SECONDS_DEFAULT = 600;
    /**
     * The cast binds before the multiply: 1.0 becomes 1, giving 60. A fractional minute value
     * would be truncated first. This is computed once at class load, so later changes to
     * OBSERVATION_TIME_MIN_DEFAULT do not reach it.
     */
    public static final int OBSERVATION_INTERVAL_SECONDS_DEFAULT = 
        (int) OBSERVATION_TIME_MIN_DEFAULT * 60;
    public static final double CONTROL_FACTOR_DEFAULT = 3.0;
    public static final int CORRUPT_DATA_COUNT_THRESHOLD_DEFAULT = 30;
    public static final int MULTINOMIAL_COUNT_THRESHOLD_DEFAULT = 40;
    public static final int WEEKLY_MODEL_MIN_DAYS_DEFAULT = 15;
    public static final int DAILY_MODEL_MIN_DAYS_DEFAULT = 3;
    // Fraction of training interval with gap length >= 1 "interval" in training data
    public static final double SPARSE_GAP_FRACTION_THRESHOLD_DEFAULT = 0.5;
    // Threshold for training interval gap fraction that should trigger sine wave modeling
    public static final double SPECTRAL_ANALYSIS_GAP_FRACTION_THRESHOLD_DEFAULT = 0.1;
    // Threshold to reject seasonal model
    public static final double SEASONAL_SMOOTHING_RESIDUAL_VAR_RATIO_THRESHOLD_DEFAULT = 3.0; 
    /**
     * 1e-10 sits six orders of magnitude below the low cutoff of 1e-4.
     */
    public static final double TINY_VARIABILITY_THRESHOLD_DEFAULT = 1.0E-10;
    public static final double LOW_VARIABILITY_THRESHOLD_DEFAULT = 1.0E-4;
    public static final double MID_FREQ_POWER_THRESHOLD_DEFAULT = 0.33;
    public static final double LOW_FREQ_POWER_THRESHOLD_DEFAULT = 0.5;
    public static final double LINEAR_ACCUMULATOR_THRESHOLD_DEFAULT = 1.0;
    public static final double NON_ZERO_DIFF_THRESHOLD_DEFAULT = 0.05;
    public static final double WEEKLY_PEAK_HI_LIMIT_DEFAULT = 10.0;
    public static final double WEEKLY_PEAK_LO_LIMIT_DEFAULT = 0.7;
    // Maximum number of days of training data to look back
    public static final int TRAINING_DATA_MAX_DAYS_DEFAULT = 29;
    public static final double ANOMALY_SCORE_MIN_THRESHOLD_DEFAULT= 4.0;

    // Number of days included in an anomaly learner
    public static final int LEARNER_INTERVAL_DAYS_DEFAULT = 2;
    
    //Central confidence interval percentage in Robust control factor calculation.
    public static final double ROBUST_CENTRAL_PERCENTAGE_DEFAULT = 90.0;

    
}
