/*
 * Named list type of GoodsJsonItem entries, usable where a concrete class is needed.
 */
package com.alvilio.horse.rungroup.bean.request

class GoodsJson : ArrayList<GoodsJsonItem>()
