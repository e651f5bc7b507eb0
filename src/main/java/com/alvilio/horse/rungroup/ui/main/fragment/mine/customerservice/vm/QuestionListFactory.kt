/*
 * Returns a new empty ArrayList on each call and serves as the lazy initializer for the view
 * model's questions list.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.customerservice.vm

import com.alvilio.horse.rungroup.bean.response.CustomerQuestionData

object QuestionListFactory: Function0<ArrayList<CustomerQuestionData>> {
    override fun invoke(): ArrayList<CustomerQuestionData> {
        return arrayListOf()
    }

}
