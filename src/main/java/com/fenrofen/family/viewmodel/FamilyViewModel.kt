package com.fenrofen.family.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.common.Preference
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DevicePermission
import com.fenrofen.sdk.bean.FamilyMember
import com.fenrofen.sdk.bean.FenrofenFamily
import com.fenrofen.sdk.bean.FenrofenRoom
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.IFamilyListCallback
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.common.ServerUrl

/**
 * The family screens' data: the account's families from the cloud, also kept in Preference's cache;
 * the family being worked on (Preference's operating family), its members and rooms, and the
 * outcome of each change sent to the cloud.
 */
class FamilyViewModel : ViewModel() {
    private val familyList = MutableLiveData<List<FenrofenFamily>>()
    private val operatingFamilyData = MutableLiveData<FenrofenFamily>()
    private val memberList = MutableLiveData<List<FamilyMember>>()
    private val roomList = MutableLiveData<MutableList<FenrofenRoom>?>()
    private val updateNicknameSuccess = MutableLiveData<Boolean>()
    private val deleteMemberSuccess = MutableLiveData<Boolean>()
    private val modifyPermissionSuccess = MutableLiveData<Boolean>()
    val isUpdateFamilySuccess = MutableLiveData<Boolean>()
    val isDeleteFamilySuccess = MutableLiveData<Boolean>()
    /** The room saved by modifyDeviceFromRoom, or null when saving failed. */
    val operatingRoom = MutableLiveData<FenrofenRoom?>()

    /** Asks the cloud for the families; the returned data hears them (now and on each later call). */
    fun getFamilyList(): MutableLiveData<List<FenrofenFamily>> {
        loadFamilies { }
        return familyList
    }

    /** Reloads the families, then hands the operating family (fresh from the cloud) to then. */
    private fun loadFamilies(then: (FenrofenFamily?) -> Unit) {
        FenrofenUser.getInstance().getFamilyList(object : IFamilyListCallback {
            override fun onSuccess(fenrofenFamilies: List<FenrofenFamily>) {
                Preference.getPreference().cacheFamilyList = fenrofenFamilies
                familyList.value = fenrofenFamilies
                val id = Preference.getPreference().operatingFamily?.familyId
                val family = fenrofenFamilies.firstOrNull { it.familyId == id }
                if (family != null) Preference.getPreference().operatingFamily = family
                then(family)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                then(null)
            }
        })
    }

    /** The operating family: the one in Preference now, then as the cloud has it. */
    val operatingFamily: MutableLiveData<FenrofenFamily>
        get() {
            Preference.getPreference().operatingFamily?.let { operatingFamilyData.value = it }
            loadFamilies { if (it != null) operatingFamilyData.value = it }
            return operatingFamilyData
        }

    /** The operating family's members from the cloud. */
    val familyMemberList: MutableLiveData<List<FamilyMember>>
        get() {
            FenrofenUser.getInstance().getFamilyMemberList(familyId(), object : IBaseModelCallback<List<FamilyMember>> {
                override fun onSuccess(members: List<FamilyMember>) {
                    memberList.value = members
                }

                override fun onFailed(errorCode: Int, errorMsg: String?) {
                }
            })
            return memberList
        }

    fun isUpdateNicknameSuccess() = updateNicknameSuccess

    fun isDeleteMemberSuccess() = deleteMemberSuccess

    fun isModifyPermissionSuccess() = modifyPermissionSuccess

    private fun familyId(): String = Preference.getPreference().operatingFamily?.familyId ?: ""

    /** A callback that posts the outcome to data. */
    private fun outcome(data: MutableLiveData<Boolean>) = object : IResultCallback {
        override fun onSuccess() {
            data.value = true
        }

        override fun onError(errorCode: Int, errorMsg: String?) {
            data.value = false
        }
    }

    fun updateFamily(familyId: String, name: String, location: String) {
        FenrofenUser.getInstance().updateFamily(familyId, name, location, object : IResultCallback {
            override fun onSuccess() {
                isUpdateFamilySuccess.value = true
                RxBus.getInstance().post(RxEvent.RefreshFamilyManager())
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                isUpdateFamilySuccess.value = false
            }
        })
    }

    fun deleteFamily(familyId: String) {
        FenrofenUser.getInstance().deleteFamily(familyId, outcome(isDeleteFamilySuccess))
    }

    /** The account (member) leaves the operating family. */
    fun leaveFamily(member: FamilyMember) {
        FenrofenUser.getInstance().leaveFamily(familyId(), outcome(isDeleteFamilySuccess))
    }

    fun updateFamilyMemberNickname(nickname: String, member: FamilyMember) {
        FenrofenUser.getInstance().postFamilyMember(ServerUrl.API_FAMILY_MEMBER_NAME_UPDATE, familyId(),
            member.userId, nickname, outcome(updateNicknameSuccess))
    }

    fun deleteMember(member: FamilyMember) {
        FenrofenUser.getInstance().postFamilyMember(ServerUrl.API_FAMILY_REMOVE_MEMBER, familyId(),
            member.userId, null, outcome(deleteMemberSuccess))
    }

    fun revokeMemberInvitation(member: FamilyMember) {
        FenrofenUser.getInstance().postFamilyMember(ServerUrl.API_REVOKE_MEMBER_INVITATION, familyId(),
            member.userId, null, outcome(deleteMemberSuccess))
    }

    fun modifyMemberDevicePermission(userId: String, permissions: List<DevicePermission>) {
        FenrofenUser.getInstance().modifyMemberDevicePermission(familyId(), userId, permissions,
            outcome(modifyPermissionSuccess))
    }

    /** The operating family's rooms, fresh from the cloud (null when the cloud can't be read). */
    fun getRoomListManager(): MutableLiveData<MutableList<FenrofenRoom>?> {
        loadFamilies { roomList.value = it?.roomList }
        return roomList
    }

    /** Adds a room made on the add-room screen to the operating family, then reloads the rooms. */
    fun updateRoomListManager(room: FenrofenRoom, list: MutableList<FenrofenRoom>) {
        FenrofenUser.getInstance().addRoom(familyId(), room.roomName, object : IStringResultCallback {
            override fun onSuccess(data: String?) {
                getRoomListManager()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                roomList.value = null
            }
        })
    }

    fun deleteRoom(rooms: List<FenrofenRoom>) {
        FenrofenUser.getInstance().deleteRoom(familyId(), rooms.map { it.roomId }, object : IResultCallback {
            override fun onSuccess() {
                getRoomListManager()
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                roomList.value = null
            }
        })
    }

    /** Saves the operating room: a new name (empty: kept), devices put in and taken out. */
    fun modifyDeviceFromRoom(name: String, add: List<CameraInfo>, remove: List<CameraInfo>) {
        val room = Preference.getPreference().operatingRoom
        FenrofenUser.getInstance().modifyRoom(familyId(), room.roomId, name, add.map { it.deviceID },
            remove.map { it.deviceID }, object : IResultCallback {
                override fun onSuccess() {
                    if (name.isNotEmpty()) room.roomName = name
                    RxBus.getInstance().post(RxEvent.RefreshFamilyManager())
                    operatingRoom.value = room
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    operatingRoom.value = null
                }
            })
    }
}
