/*
 * Builds two int tables indexed by ApiEnvironment ordinal, each mapping QA to 1, STAGING to 2 and
 * PRODUCTION to 3, with any other constant left at 0.
 */
package com.elletra.app.base;

import com.elletra.app.ApiEnvironment;

/**
 * Ordinal lookup tables used by switches over {@link ApiEnvironment}.
 */
public final class EnvironmentSwitchMaps {
    public static final int[] $SwitchMap$com$elletra$app$Environment = new int[ApiEnvironment.values().length];
    /**
     * Allocated in the static block after the first table is filled; its size follows the enum's
     * constant count when the class is initialized.
     */
    public static final int[] $SwitchMap$com$elletra$app$Environment$;

    static {
        ApiEnvironment qa = ApiEnvironment.QA;
        $SwitchMap$com$elletra$app$Environment[qa.ordinal()] = 1;
        ApiEnvironment staging = ApiEnvironment.STAGING;
        $SwitchMap$com$elletra$app$Environment[staging.ordinal()] = 2;
        ApiEnvironment production = ApiEnvironment.PRODUCTION;
        $SwitchMap$com$elletra$app$Environment[production.ordinal()] = 3;
        $SwitchMap$com$elletra$app$Environment$ = new int[ApiEnvironment.values().length];
        $SwitchMap$com$elletra$app$Environment$[qa.ordinal()] = 1;
        $SwitchMap$com$elletra$app$Environment$[staging.ordinal()] = 2;
        $SwitchMap$com$elletra$app$Environment$[production.ordinal()] = 3;
    }
}
