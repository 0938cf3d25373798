package com.lanlatro.epark.parking.model;

import com.lanlatro.epark.trinity.home.model.BindPlatesModel;

/**
 * BindCarPlateActivityNew's requests: the plate list and unbinding by plate, as BindPlatesModel.
 */
public class BindCarPlateModel extends BindPlatesModel {
}
