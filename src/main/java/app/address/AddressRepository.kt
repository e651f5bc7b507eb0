/*
 * Fetches and edits address records through RunGroupApi, getting the service from ServiceLocator
 * on every call and the group id from UserPrefs. The page field is shared by the two list methods.
 * listUserAddresses resets it to 1 and listUserAddressesPage advances it, so the reset must run
 * before paging.
 */
package app.address

import app.api.RunGroupApi
import app.datastore.reader.UserPrefs
import app.network.ServiceLocator
import com.alvilio.horse.baselibrary.bean.BaseBean
import com.alvilio.horse.rungroup.bean.request.AddressListRequest
import com.alvilio.horse.rungroup.bean.request.AddressRequest
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.bean.response.AddressResponse

class AddressRepository {

    /**
     * Last page requested. It only moves back after an empty page comes in.
     */
    private var page = 1

    suspend fun listUserAddresses(
        isDefault: Int? = null,
        rows: Int = 20
    ): List<AddressData> {
        val service = ServiceLocator.provider.get(RunGroupApi::class.java)
        val groupId = UserPrefs.userIdProvider()
        page = 1
        // A null body or a null inner list gives an empty list.
        return service.listUserAddresses(AddressListRequest(page, rows, isDefault, groupId)).data()?.data ?: emptyList()
    }

    suspend fun listUserAddressesPage(): List<AddressData> {
        val service = ServiceLocator.provider.get(RunGroupApi::class.java)
        val groupId = UserPrefs.userIdProvider()
        // The page moves forward before the request. For example, page 1 becomes 2, and an empty
        // reply sets it back to 1, so the next call asks for page 2 again.
        page++
        val nextPage = page
        val res = service.listUserAddresses(AddressListRequest(nextPage, 20, null, groupId)).data()?.data ?: emptyList()
        if (res.isEmpty()) {
            page--
            return emptyList()
        }
        return res
    }

    suspend fun addUserAddress(request: AddressData) = run {
        val service = ServiceLocator.provider.get(RunGroupApi::class.java)
        service.addUserAddress(request).data()
    }

    suspend fun deleteUserAddress(id: Int?) = run {
        val service = ServiceLocator.provider.get(RunGroupApi::class.java)
        service.deleteUserAddress(id).data()
    }

    suspend fun updateUserAddressData(request: AddressData) = run {
        val service = ServiceLocator.provider.get(RunGroupApi::class.java)
        service.updateUserAddressData(request).data()
    }

    /**
     * Clears is_default (sets it to 0) on the addresses with these ids.
     */
    suspend fun clearDefaults(id: List<Int>) = run {
        val service = ServiceLocator.provider.get(RunGroupApi::class.java)
        // Builds the filter as "in" plus the id list, with 0 as the value to set.
        service.updateUserAddressInfo(AddressRequest(arrayListOf("in", id), 0)).data()
    }
}
