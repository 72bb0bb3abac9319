// Stand-in for kotlinx.coroutines.Job under its R8 name.
package ub

import kotlinx.coroutines.Job

interface y1_2 : Job
