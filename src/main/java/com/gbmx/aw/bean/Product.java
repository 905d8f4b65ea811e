package com.gbmx.aw.bean;

/**
 * The product profile the app stores as JSON text; ProductLoader reads it with Gson.
 */
public class Product {
}
