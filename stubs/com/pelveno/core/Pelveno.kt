// Stand-in for the Pelveno messaging SDK (com.pelveno.core: in-app messages and pushes; not served
// here): the client the app is handed by its DI graph. Only the members the app calls.
package com.pelveno.core

interface Pelveno
