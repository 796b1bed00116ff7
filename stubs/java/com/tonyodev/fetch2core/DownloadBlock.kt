// Stand-in for Fetch2's DownloadBlock (com.tonyodev.fetch2:fetch2core, not served): one block of a download.
package com.tonyodev.fetch2core

interface DownloadBlock
