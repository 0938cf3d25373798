package com.lanlatro.epark.trinity.main.model;

import com.lanlatro.epark.publics.base.BaseModel;

/**
 * The home page's model: its requests are shared ones, made through PubModel.
 */
public class HomeModel extends BaseModel {
}
