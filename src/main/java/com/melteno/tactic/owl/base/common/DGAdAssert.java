package com.melteno.tactic.owl.base.common;

import com.melteno.googlead.common.utils.DGAdHandler;

public class DGAdAssert {

    /**
     * A false state is reported to the exception handler; the caller goes on.
     */
    public static void checkState(boolean state) {
        if (!state) {
            DGAdHandler.INSTANCE.onException("state check failed");
        }
    }
}
