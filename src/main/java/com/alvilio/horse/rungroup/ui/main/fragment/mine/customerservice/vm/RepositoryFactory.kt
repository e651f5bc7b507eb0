/*
 * Builds a new RemoteDataRepository on each call and serves as the lazy initializer for
 * CustomerViewModel's repository.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.vm

import app.repository.RemoteDataRepository

object RepositoryFactory: Function0<RemoteDataRepository> {
    override fun invoke(): RemoteDataRepository {
       return RemoteDataRepository()
    }

}
