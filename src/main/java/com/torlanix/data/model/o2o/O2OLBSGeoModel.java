/*
 * Represents one stored position, row by row, for O2OLBSGeoModelDao. The fields are boxed so any
 * column can be null. The id stays null until insert, when the DAO writes the new row id back
 * through setId.
 */
package com.torlanix.data.model.o2o;

/**
 * Entity of the O2O LBS geo table: one stored position.
 */
public class O2OLBSGeoModel {

    private Long id;
    private Double latitude;
    private Double longitude;

    public O2OLBSGeoModel() {
    }

    /**
     * Builds a row in table order: id, latitude, longitude.
     */
    public O2OLBSGeoModel(Long id, Double latitude, Double longitude) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
