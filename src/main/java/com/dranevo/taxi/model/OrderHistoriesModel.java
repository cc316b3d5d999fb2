/*
 * Adds nothing to BaseModel, so it holds only inherited Order data.
 */
package com.dranevo.taxi.model;

public class OrderHistoriesModel extends BaseModel{
}
