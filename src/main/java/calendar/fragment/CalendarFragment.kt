/*
 * A fragment bound to layout va5 whose view model is created through the framework's default
 * factory; initView does no setup.
 */
package calendar.fragment

import app.ui.base2.BaseBindingFragment
import app.viewmodel.BaseViewModel
import app.calendar.ui.viewmodel.CalendarViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.mapper.databinding.PrimaryBinding
import com.dlsj.hojjdt.R

class CalendarFragment : BaseBindingFragment<PrimaryBinding, BaseViewModel>(R.layout.va5){
    override fun createViewModel(): BaseViewModel {
        // NewInstanceFactory builds CalendarViewModel by reflection, so it must keep a public
        // no-argument constructor.
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(CalendarViewModel::class.java)
    }
    override fun initView() {
    }
}
