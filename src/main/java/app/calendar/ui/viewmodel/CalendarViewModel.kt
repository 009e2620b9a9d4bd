package app.calendar.ui.viewmodel

import app.viewmodel.BaseViewModel

/** View model of the calendar page; the picked day itself lives in calendar.state.CalendarStateHolder. */
class CalendarViewModel : BaseViewModel()
