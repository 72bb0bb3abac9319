package app.punch.error

/** Jornada continua (un tramo) o partida (dos tramos). */
enum class WorkdayType { CONTINUA, PARTIDA }
