package di

import app.autoexit.AutoExitProcessor
import app.repository.ClockRepository
import java.util.function.Supplier

/** What the broadcast receivers take from the application's graph. */
interface EntryPointHolder {
    val clockProvider: Supplier<ClockRepository>
    val autoExitProcessorProvider: Supplier<AutoExitProcessor>
}
