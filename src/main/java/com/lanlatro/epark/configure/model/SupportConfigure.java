/*
 * Two function switches read from the configuration. Each is false when its key is absent from the
 * JSON.
 */
package com.lanlatro.epark.configure.model;

/**
 * Functions this city's build has or lacks.
 */
public class SupportConfigure {
    private boolean needDivideInvoiceArea;
    private boolean needGraphicVeriCode;

    public boolean isNeedDivideInvoiceArea() {
        return needDivideInvoiceArea;
    }

    public boolean isNeedGraphicVeriCode() {
        return needGraphicVeriCode;
    }
}
