package com.torlanix.data.model.newo2o;

/**
 * Reply of getCityAreaList.
 */
public class CityAreaListRoot {
}
