// Stand-in for the control SDK's floating entry: a placement shown in a floating window.
package app.control.sdk.api.service.floating

interface FloatingEntry
