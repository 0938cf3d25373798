/*
 * Gives each model instance an ApiService that ApiBox creates for the base address, ready for
 * subclasses' requests.
 */
package com.lanlatro.epark.publics.base;

import com.lanlatro.epark.publics.http.ApiService;
import com.lanlatro.epark.publics.http.HttpUrl;
import com.synedex.ecarnetwork.http.api.ApiBox;

public class BaseModel {
    protected ApiService apiService = ApiBox.getInstance().createService(ApiService.class, HttpUrl.Base_Url_Rx);
}
