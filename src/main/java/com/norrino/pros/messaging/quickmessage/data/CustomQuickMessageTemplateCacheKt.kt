package com.norrino.pros.messaging.quickmessage.data
