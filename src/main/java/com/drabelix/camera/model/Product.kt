/*
 * Holds product pricing; finalPrice subtracts discount only while isDiscounted is set.
 */
package com.drabelix.camera.model

data class Product(var id:String, var name:String, var price:Double, var origPrice:Double, var description: String, var discount:Double = 3.0) {
    var isDiscounted = false
    val finalPrice
        get() = if (isDiscounted) price - discount else price
}
