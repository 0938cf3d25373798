package com.lanlatro.epark.entity;

import com.synedex.ecarnetwork.bean.ResBase;

/**
 * Reply of bindCarnum: appearFlag "1" when another owner has certified the plate (appeal needed).
 */
public class BindCarResult extends ResBase {
    public String appearFlag;
}
