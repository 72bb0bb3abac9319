// Stand-in for the missing model that DeviceActionLambda names ScreenModel.
package app.attendance3

class ScreenModel
