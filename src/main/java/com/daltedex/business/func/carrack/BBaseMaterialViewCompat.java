package com.daltedex.business.func.carrack;

/**
 * A material's view as the business framework holds it (the material holder keeps a weak reference).
 */
public class BBaseMaterialViewCompat {
}
