package com.norrino.pros.messaging.inbox.view
