/*
 * Holds a user's profile data along with the viewer's follow and like state, and updates that
 * state locally.
 */
package com.youdao.square.business.model

import com.youdao.square.userinfo.UserInfo

data class HomePageModel(
    val userInfo: UserInfo,
    val userAchievements: MutableList<AchievementItemModel>,
    val userChessCareer: UserChessCareer,
    val userRelationShip: UserRelationShip,
    var liked:Boolean?,
    var relationStatus:Int?
) {

    companion object{
        const val FOLLOW = 0
        const val LIKE = 1
    }

    /**
     * FOLLOW toggles following. A status of 0 or null becomes 2 and 1 becomes 3, each adding a
     * fan. A status of 2 becomes 0 and 3 becomes 1, each removing a fan. followResult receives the
     * new status, and any other status changes nothing. Any other type adds a like and sets liked,
     * without checking whether it was already set.
     */
    fun updateUserRelationShip(type:Int = FOLLOW,followResult:(result:Int) ->Unit = {}){
        if (type == FOLLOW){
            if ((relationStatus == 0 || relationStatus == null)){
                userRelationShip.addFans()
                relationStatus = 2
                followResult(relationStatus!!)
            }else if (relationStatus == 1){
                userRelationShip.addFans()
                relationStatus = 3
                followResult(relationStatus!!)
            }else if (relationStatus == 2){
                userRelationShip.reduceFans()
                relationStatus = 0
                followResult(relationStatus!!)
            }else if (relationStatus == 3){
                userRelationShip.reduceFans()
                relationStatus = 1
                followResult(relationStatus!!)
            }
        }else{
            userRelationShip.addLikes()
            liked = true
        }
    }
}
