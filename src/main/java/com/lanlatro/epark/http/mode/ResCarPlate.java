package com.lanlatro.epark.http.mode;

import java.io.Serializable;

/**
 * A bound plate as BindCarPlateActivityNew lists it.
 */
public class ResCarPlate implements Serializable {
    public String carnumber;
}
