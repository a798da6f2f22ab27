package com.otaliastudios.cameraview.filter

/**
 * A type of [Filter] that's configured through multiple parameters.
 */
interface MultiParameterFilter {

    /**
     * Returns the current parameters.
     * @return params
     */
    val parameters: Map<String, Any?>

    /**
     * Sets the parameters.
     * @param parameters params
     */
    fun setParameters(parameters: Map<String, Any?>)
}
