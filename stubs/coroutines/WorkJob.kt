// Stand-in for kotlinx.coroutines' Job under an invented name.
package coroutines

import kotlinx.coroutines.Job

interface WorkJob : Job
