package com.elletra.app;

/**
 * Ordinal lookup tables used by switches over {@link ApiEnvironment}.
 */
public final class AppSwitchMaps {
    /**
     * Each table maps an ApiEnvironment ordinal to a 1-based case number, so the switches that use it
     * keep working if the enum constants are reordered. Any constant left unset reads 0 and falls
     * to the switch's default branch.
     */
    public static final int[] $SwitchMap$com$elletra$app$Environment = new int[ApiEnvironment.values().length];
    public static final int[] $SwitchMap$com$elletra$app$Environment$;
    public static final int[] $SwitchMap$com$elletra$app$Environment$$;
    public static final int[] $SwitchMap$com$elletra$app$Environment$$$;

    static {
        ApiEnvironment qa = ApiEnvironment.QA;
        $SwitchMap$com$elletra$app$Environment[qa.ordinal()] = 1;
        ApiEnvironment staging = ApiEnvironment.STAGING;
        $SwitchMap$com$elletra$app$Environment[staging.ordinal()] = 2;
        ApiEnvironment production = ApiEnvironment.PRODUCTION;
        $SwitchMap$com$elletra$app$Environment[production.ordinal()] = 3;
        // The extra tables repeat the same mapping one for one. Keep all four in step when a
        // constant is added.
        $SwitchMap$com$elletra$app$Environment$ = new int[ApiEnvironment.values().length];
        $SwitchMap$com$elletra$app$Environment$[qa.ordinal()] = 1;
        $SwitchMap$com$elletra$app$Environment$[staging.ordinal()] = 2;
        $SwitchMap$com$elletra$app$Environment$[production.ordinal()] = 3;
        $SwitchMap$com$elletra$app$Environment$$ = new int[ApiEnvironment.values().length];
        $SwitchMap$com$elletra$app$Environment$$[qa.ordinal()] = 1;
        $SwitchMap$com$elletra$app$Environment$$[staging.ordinal()] = 2;
        $SwitchMap$com$elletra$app$Environment$$[production.ordinal()] = 3;
        $SwitchMap$com$elletra$app$Environment$$$ = new int[ApiEnvironment.values().length];
        $SwitchMap$com$elletra$app$Environment$$$[qa.ordinal()] = 1;
        $SwitchMap$com$elletra$app$Environment$$$[staging.ordinal()] = 2;
        $SwitchMap$com$elletra$app$Environment$$$[production.ordinal()] = 3;
    }
}
