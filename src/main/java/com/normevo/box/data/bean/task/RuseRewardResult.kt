/*
 * Bundles a ruse name and idx with a RuseReward; every field may be null.
 */
package com.normevo.box.data.bean.task

data class RuseRewardResult(val ruseName:String?, val idx:Int?, val ruseReward: RuseReward?)
