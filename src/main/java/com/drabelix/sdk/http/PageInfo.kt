/*
 * Holds one page of a paged result: the total count, this page's items, and the position and
 * navigation fields, all supplied through the constructor.
 */
package com.drabelix.sdk.http

data class PageInfo<T>(
    val total: Int,
    val list: List<T>,
    var pageNum: Int,
    var pageSize: Int,
    var size: Int,
    var startRow: Long,
    var endRow: Long,
    var pages: Int,
    var prePage: Int,
    var nextPage: Int,
    var isFirstPage: Boolean,
    var isLastPage: Boolean,
    var hasPreviousPage: Boolean,
    var hasNextPage: Boolean,
    var navigatePages: Int,
    var navigatepageNums: List<Int>,
    var navigateFirstPage: Int,
    var navigateLastPage: Int
)
